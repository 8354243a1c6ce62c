package font.host;

/**
 * The screen that FontFileSearchTask reports to; the task hands its results to
 * FontMultipleConverter through FontListRunnable.
 */
public interface FontSearchHost {
}
