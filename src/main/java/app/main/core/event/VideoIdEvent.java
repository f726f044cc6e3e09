package app.main.core.event;

/**
 * Posted on the app bus when a video is picked for the player.
 */
public class VideoIdEvent {

    private final int id;

    /**
     * Listeners subscribe by this class through AppBus.toObservable.
     */
    public VideoIdEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
