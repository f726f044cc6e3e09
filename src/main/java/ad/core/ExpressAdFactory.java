package ad.core;

/**
 * Shares SplashAdLoader with the splash factory, so it uses the same splash flow.
 */
public class ExpressAdFactory extends SplashAdLoader{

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
