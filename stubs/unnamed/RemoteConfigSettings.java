/*
 * Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings, under the app's name):
 * see RemoteConfigClient.
 */
package unnamed;

/**
 * Holds the fetch interval only; RemoteConfigClient stores but never reads it.
 */
public class RemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private RemoteConfigSettings(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long interval = 43200;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            interval = seconds;
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings(interval);
        }
    }
}
