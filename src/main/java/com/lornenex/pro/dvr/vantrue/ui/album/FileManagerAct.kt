/*
 * Hosts the file-manager screen in one root FileParentManagerFrag and keeps an is_remote flag
 * across recreation. Whenever the base activity's timer resumes, it reloads through that
 * fragment's presenter.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import android.os.Bundle
import com.bumptech.glide.Glide
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseTimerActivity
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.pro.dvr.vantrue.mvp.file.FileParentPresenter

class FileManagerAct : BaseTimerActivity() {

    var isRemote = false

    private var parentFragment: FileParentManagerFrag? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_content)

        isRemote = savedInstanceState?.getBoolean("is_remote")
            ?: intent.getBooleanExtra("is_remote", false)
        // The flag is written back into the intent because needsTimer reads only the intent, so a
        // value restored after recreation still decides whether the timer runs.
        intent.putExtra("is_remote", isRemote)

        parentFragment = findFragment(FileParentManagerFrag::class.java)
        // A fragment the system restored is reused, and a new one is created and loaded into
        // fl_content only when none exists.
        if (null == parentFragment) {
            parentFragment = FileParentManagerFrag().apply {
                val content = R.id.fl_content
                this@FileManagerAct.loadRootFragment(content, this)
            }
        }
    }

    override fun onDestroy() {
        // Glide's in-memory image cache is cleared before the activity is torn down.
        Glide.get(BaseUtils.getContext()).clearMemory()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_remote", isRemote)
    }

    override fun needsTimer(): Boolean =
        intent.getBooleanExtra("is_remote", false)

    override fun onTimerResumed() {
        (parentFragment?.presenter as FileParentPresenter?)?.reload()
    }
}
