/*
 * TypeToken subclass that captures List<Channel> so Gson can deserialize channel arrays; it also
 * keeps the given HomeFragment.
 */
package app.news.handlers;

import com.google.gson.reflect.TypeToken;
import com.cyrodor.dailynews.news.model.event.Channel;
import com.cyrodor.dailynews.news.view.HomeFragment;

import java.util.List;

public class HomeChannelTypeToken extends TypeToken<List<Channel>> {
    public final HomeFragment owner;

    public HomeChannelTypeToken(HomeFragment owner) {
        super();
        this.owner = owner;
    }
}
