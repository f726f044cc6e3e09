/*
 * Row model for one topic in the topic list; its click command hands that topic back to the list
 * view model's onSpecialClick.
 */
package app.main.core.item;

import com.pridarix.lib.network.entity.SpecialList;
import com.ralnovo.lspazya.model.SPECIALVIEWMODEL;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One topic in the topic list; a click opens it.
 */
public class ItemSpecialListViewModel {

    public final SpecialList entity;
    public final BindingCommand itemClick;

    public ItemSpecialListViewModel(SPECIALVIEWMODEL viewModel, SpecialList entity) {
        this.entity = entity;
        this.itemClick = new BindingCommand(() -> viewModel.onSpecialClick(entity));
    }
}
