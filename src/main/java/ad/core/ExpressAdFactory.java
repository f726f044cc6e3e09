package ad.core;

/**
 * Shares SplashAdBase with the splash factory, so it uses the same splash flow.
 */
public class ExpressAdFactory extends SplashAdBase{

    public static volatile ExpressAdFactory instance;

    public static ExpressAdFactory getInstance() {
        if (instance == null) {
            synchronized (ExpressAdFactory.class) {
                if (instance == null) {
                    instance = new ExpressAdFactory();
                }
            }
        }
        return instance;
    }

}
