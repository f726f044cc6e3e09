package app.main.core.item;

import com.pridarix.lib.network.entity.RecommandVideosEntity;
import com.ralnovo.lspazya.model.SPECIALDETAILNEWVIEWMODEL;

import z.b.a.b.a.b_2;

/**
 * One video of a topic's detail page; a click plays it.
 */
public class ItemSpecialDetailVideoViewModel {

    public final RecommandVideosEntity entity;
    public final b_2 itemClick;

    public ItemSpecialDetailVideoViewModel(SPECIALDETAILNEWVIEWMODEL viewModel, RecommandVideosEntity entity) {
        this.entity = entity;
        this.itemClick = new b_2(() -> viewModel.onVideoClick(entity));
    }
}
