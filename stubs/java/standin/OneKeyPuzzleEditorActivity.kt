package standin

/**
 * Stand-in for the one-key puzzle editor (/onekeypuzzle/route/ACTIVITY_ONEKEY_PUZZLE), a module
 * outside this project: shows the template (TEMP_DATA) and the photos (URI_LIST) it was handed.
 */
class OneKeyPuzzleEditorActivity : RouteStandInActivity() {
    override fun screenName() = "拼图编辑"
}
