package com.lornenex.pro.dvr.vantrue.mvp.file

import android.content.Context
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter

class FileSecondPresenter(context: Context) : BaseUrlPresenter<FileSecondView>(context)
