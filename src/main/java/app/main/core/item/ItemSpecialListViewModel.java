package app.main.core.item;

import com.pridarix.lib.network.entity.SpecialList;
import com.ralnovo.lspazya.model.SPECIALVIEWMODEL;

import z.b.a.b.a.b_2;

/**
 * One topic in the topic list; a click opens it.
 */
public class ItemSpecialListViewModel {

    public final SpecialList entity;
    public final b_2 itemClick;

    public ItemSpecialListViewModel(SPECIALVIEWMODEL viewModel, SpecialList entity) {
        this.entity = entity;
        this.itemClick = new b_2(() -> viewModel.onSpecialClick(entity));
    }
}
