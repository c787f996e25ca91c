package y9;

/**
 * The same log as logging.AppLogger.
 */
public class AppLogger {
    public static void error(String tag, Exception e) {
        logging.AppLogger.error(tag, e);
    }
}
