/*
 * Exposes the news list by delegating straight to the repository's getOrFetch, with no mapping or
 * filtering here.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.News
import io.reactivex.Single
import javax.inject.Inject
import news.NewsRepository

class GetNewsUseCase @Inject constructor(
        private val newsRepository: NewsRepository) {

    fun execute(): Single<List<News>> = newsRepository.getOrFetch()
}
