package com.sy.module_onekey_puzzle_hmy

import com.example.module_lzq_bizhihome_pin.other.TemplateEditModel

/**
 * The puzzle screens' view model is the template model under the name these screens use.
 */
typealias OnekeyPuzzleViewmodel = TemplateEditModel
