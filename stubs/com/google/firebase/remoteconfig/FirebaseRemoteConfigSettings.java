// Stand-in for Firebase Remote Config's settings (see FirebaseRemoteConfig in this folder).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        /** 12 hours, Remote Config's default. */
        public long minimumFetchIntervalInSeconds = 43200L;
    }
}
