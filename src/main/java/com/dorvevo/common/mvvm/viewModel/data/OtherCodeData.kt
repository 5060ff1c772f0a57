package com.dorvevo.common.mvvm.viewModel.data

/**
 * A status code other than loading, posted through BaseViewModel2.otherStatusData.
 */
data class OtherCodeData(var code: Int, var message: String = "")
