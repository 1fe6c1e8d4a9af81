package a4;

/**
 * Called by the race notification services before each notification channel is built (API 26+).
 * Channel creation needs no setup of its own; NotificationChannels builds and configures each
 * channel.
 */
public final class ChannelSetup {
    private ChannelSetup() {
    }

    public static void prepare() {
    }
}
