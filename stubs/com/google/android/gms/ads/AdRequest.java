// Stand-in for AdMob's AdRequest (no registry serves AdMob): an empty request and its Builder.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
