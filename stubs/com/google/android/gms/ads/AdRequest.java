package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad request (not served here): there is no ad service to send it to. */
public class AdRequest {

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
