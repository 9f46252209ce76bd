/*
 * One-method hook that CompletionWithCleanup.zzc runs; an implementation can chain another
 * Cleanup.
 */
package app.location.tasks;

public interface Cleanup {
    void cleanUp();
}
