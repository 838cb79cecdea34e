/*
 * Receives banner JSON for a MicroFragment and hands it, without reading the tag, to a
 * BannerDataParseTask run through TaskRunner; the varargs overload does nothing.
 */
package app.listener;

import com.cyrodor.dailynews.micro.view.MicroFragment;

import app.callback.DataCallback;
import app.main.core.utils.TaskRunner;

public class BannerDataCallback implements DataCallback {
    public final MicroFragment fragment;

    public BannerDataCallback(MicroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object data, String tag) {
        TaskRunner.execute(new BannerDataParseTask(this, data));
    }

    @Override
    public void onResult(Object... objects) {

    }

}
