package com.sy.module_onekey_puzzle_hmy.entity

import java.io.Serializable

/**
 * A downloaded template: the folder its material was unpacked to and its background image's name.
 */
class TemplateInfo(var parentFolder: String = "", var bgName: String = "") : Serializable
