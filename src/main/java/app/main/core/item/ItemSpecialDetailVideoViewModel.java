/*
 * Row model for one video on a topic detail page; a click passes the row's entity to the page view
 * model's onVideoClick.
 */
package app.main.core.item;

import com.pridarix.lib.network.entity.RecommandVideosEntity;
import com.ralnovo.lspazya.model.SPECIALDETAILNEWVIEWMODEL;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One video of a topic's detail page; a click plays it.
 */
public class ItemSpecialDetailVideoViewModel {

    public final RecommandVideosEntity entity;
    public final BindingCommand itemClick;

    public ItemSpecialDetailVideoViewModel(SPECIALDETAILNEWVIEWMODEL viewModel, RecommandVideosEntity entity) {
        this.entity = entity;
        // The lambda captures this row's entity, so each row reports its own video.
        this.itemClick = new BindingCommand(() -> viewModel.onVideoClick(entity));
    }
}
