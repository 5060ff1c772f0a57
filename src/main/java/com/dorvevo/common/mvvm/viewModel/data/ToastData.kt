/*
 * A toast's text, held in a single mutable field.
 */
package com.dorvevo.common.mvvm.viewModel.data

data class ToastData(var content: String)
