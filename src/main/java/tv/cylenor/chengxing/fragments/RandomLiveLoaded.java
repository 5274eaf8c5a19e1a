/*
 * One-method callback that AttentionFragment runs after each random live program request finishes,
 * whatever the outcome.
 */
package tv.cylenor.chengxing.fragments;

interface RandomLiveLoaded {
    void onLoaded();
}
