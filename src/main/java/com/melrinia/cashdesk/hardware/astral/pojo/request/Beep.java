/*
 * Request carrying timing and repeat settings for a beep signal; its reply is parsed into
 * BeepResponse.
 */
package com.melrinia.cashdesk.hardware.astral.pojo.request;

import com.melrinia.cashdesk.hardware.astral.pojo.response.BeepResponse;
import com.google.gson.Gson;

public class Beep extends AbstractRequest<BeepResponse> {
	
	/**
	 * All three settings are boxed Integers, so each may be left null, and no range or unit is
	 * checked here.
	 */
	private Integer playingTime;
	private Integer silenceTime;
	private Integer repeatCount;
	
	
	public Beep(Integer playingTime, Integer silenceTime, Integer repeatCount) {
		this.playingTime = playingTime;
		this.silenceTime = silenceTime;
		this.repeatCount = repeatCount;
	}

	public Integer getPlayingTime() {
		return playingTime;
	}
	
	public Integer getRepeatCount() {
		return repeatCount;
	}
	
	public Integer getSilenceTime() {
		return silenceTime;
	}
	
	public void setPlayingTime(Integer playingTime) {
		this.playingTime = playingTime;
	}
	
	public void setRepeatCount(Integer repeatCount) {
		this.repeatCount = repeatCount;
	}
	
	public void setSilenceTime(Integer silenceTime) {
		this.silenceTime = silenceTime;
	}

	/**
	 * Hands the raw reply text to Gson to build a BeepResponse without looking at any of this
	 * request's fields.
	 */
	@Override
	public BeepResponse parse(Gson gson, String jsonActual) {
		return gson.fromJson(jsonActual, BeepResponse.class);
	}
	
}
