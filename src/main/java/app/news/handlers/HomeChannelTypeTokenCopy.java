/*
 * Captures the same List<Channel> type as HomeChannelTypeToken and likewise keeps the given
 * HomeFragment; the two serve Gson interchangeably.
 */
package app.news.handlers;

import com.google.gson.reflect.TypeToken;
import com.cyrodor.dailynews.news.model.event.Channel;
import com.cyrodor.dailynews.news.view.HomeFragment;

import java.util.List;

public class HomeChannelTypeTokenCopy extends TypeToken<List<Channel>> {
    public final HomeFragment owner;

    public HomeChannelTypeTokenCopy(HomeFragment owner) {
        super();
        this.owner = owner;
    }
}
