package com.torvato.lib_base.viewModel;

import androidx.lifecycle.ViewModel;

/**
 * Stand-in for lib_base's view model base of the data-binding screens; the screens here use none
 * of its members.
 */
public class BaseViewModel extends ViewModel {
}
