package com.lornenex.app.lib.device.module;

parcelable DeviceFileInfo;
