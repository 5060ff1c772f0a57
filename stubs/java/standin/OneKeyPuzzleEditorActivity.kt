package standin

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity

/**
 * Stand-in for the one-key puzzle editor (/onekeypuzzle/route/ACTIVITY_ONEKEY_PUZZLE), a module
 * not in the first commit: shows the template (TEMP_DATA) and the photos (URI_LIST) it was handed.
 */
class OneKeyPuzzleEditorActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val template = intent.getSerializableExtra("TEMP_DATA") as? TemplateInfoEntity
        val uris = intent.getStringArrayListExtra("URI_LIST").orEmpty()
        setContentView(TextView(this).apply {
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            text = "拼图模板：${template?.material_name}\n照片（${uris.size}张）：\n" + uris.joinToString("\n")
        })
    }
}
