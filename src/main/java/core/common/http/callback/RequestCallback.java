/*
 * Hooks for the stages of a request; each has an empty default, so implementers override only the
 * ones they need.
 */
package core.common.http.callback;

/**
 * 请求阶段的钩子, run in this order by BaseActivity.loadData().
 */
public interface RequestCallback {

    default void onRequestStart() {
    }

    default void onLoadData() {
    }

    default void onRefreshData() {
    }
}
