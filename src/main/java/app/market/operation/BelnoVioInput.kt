package app.market.operation

/**
 * What a market-operation dialog hands to its view model's makeBelnoVio: each view model has its
 * own input class with the ids, names and amount that its operation needs.
 */
interface BelnoVioInput
