/*
 * Mutable pair of an id and a Boolean value mapped from the "id" and "value" JSON keys; both may
 * be null and the setters can replace them.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import com.google.gson.annotations.SerializedName;

public final class UserSponsorCheck {

	@SerializedName("id")
	private String id;

	@SerializedName("value")
	private Boolean value;

	public UserSponsorCheck(String id, Boolean value) {
		this.id = id;
		this.value = value;
	}

	public final String getId() {
		return this.id;
	}

	public final Boolean getValue() {
		return this.value;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final void setValue(Boolean value) {
		this.value = value;
	}
}
