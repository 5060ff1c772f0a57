package com.dorvevo.common.mvvm.viewModel.data

/**
 * status 1001 shows the loading view, 1002 hides it; loadingTips is the text shown with it.
 */
data class LoadingData(var status: Int, var loadingTips: String = "")
