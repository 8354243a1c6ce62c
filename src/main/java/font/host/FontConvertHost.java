package font.host;

/**
 * The screen that FontConvertTask reports to; the task finishes it once the copies are done.
 */
public interface FontConvertHost {
}
