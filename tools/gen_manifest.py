#!/usr/bin/env python3
"""Writes src/main/AndroidManifest.xml with each component whose class is in the build."""
import os, sys
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = ROOT + "/src/main/java/"
P = "com.lornenex.pro.dvr.vantrue"
L = "com.lornenex.app.lib.device"
excluded = {l.strip() for l in open(ROOT + "/tools/excluded-sources.txt") if l.strip() and not l.startswith("#")}
extra = set(sys.argv[1:])  # class names to count as in (own INCLUDE builds)

def present(cls):
    rel = cls.replace(".", "/")
    for ext in (".kt", ".java"):
        if os.path.exists(SRC + rel + ext) and (rel + ext not in excluded or cls in extra or any((rel+ext).startswith(x) for x in extra)):
            return True
    return False

def filt(*actions, cats=()):
    s = "            <intent-filter>\n"
    s += "".join(f'                <action android:name="{a}" />\n' for a in actions)
    s += "".join(f'                <category android:name="{c}" />\n' for c in cats)
    return s + "            </intent-filter>\n"

CLOUD = "com.solleza.vantrue.cloud."
activities = [
    (P + ".ui.welcome.SplashAct", 'android:exported="true" android:theme="@style/Theme.SplashLight"',
     filt("android.intent.action.MAIN", cats=("android.intent.category.LAUNCHER",))),
    (P + ".ui.welcome.GuideAct", "", ""),
    (P + ".ui.home.HomeAct", 'android:exported="false" android:launchMode="singleTask"',
     filt("com.solleza.vantrue.HomeManagerAct", cats=("android.intent.category.DEFAULT",))),
    (P + ".ui.privacy.PrivacyAct", "", ""),
    (P + ".ui.ota.OTAVersionDetailsAct", "", ""),
    (P + ".ui.album.FileManagerAct", "", ""),
    (P + ".ui.mileage.MileageMangerAct", "", ""),
    (P + ".ui.mileage.MileageExportPreviewAct", "", ""),
    (P + ".ui.preview.playback.VantrueVideoPlayAct", 'android:configChanges="orientation|screenSize|keyboardHidden"', ""),
    (P + ".ui.preview.playback.VantruePhotoPlayerAct", "", ""),
    (P + ".ui.preview.playback.VideoTrimAct", "", ""),
    (P + ".ui.preview.playback.VantruePlayerAct", 'android:configChanges="orientation|screenSize|keyboardHidden"', ""),
    (P + ".ui.preview.playback.ImagePreviewAct", "", ""),
    (P + ".ui.preview.live.wifi.WiFiLivePreviewAct", 'android:configChanges="orientation|screenSize|keyboardHidden"', ""),
    (P + ".ui.preview.live.wifi.SunMuWiFiLivePreviewAct", 'android:configChanges="orientation|screenSize|keyboardHidden"', ""),
    (P + ".ui.preview.LivePreviewAct", "", ""),
    (P + ".ui.setting.san.SanDeviceSettingListAct", "", ""),
    (P + ".ui.device.DeviceSettingListAct", "", ""),
    (P + ".ui.connect.DeviceChooseAct", 'android:windowSoftInputMode="adjustResize"', ""),
    (P + ".ui.activation.ActivationAct", "", ""),
]
for name in ["CertificationAct", "SetManagerAct", "SetChildMenuAct", "SetChildSwitchAct", "SetPlatNumberAct",
             "SetOptionInfoAct", "SetVolumeAct", "SetBatteryAct", "SetDateInfoAct", "DashcamSystemInfoAct",
             "SetWifiInfoAct", "SetWiFiPasswordAct", "SetVoiceContentAct", "SetResolutionAct",
             "SetResolutionOptionListAct", "SetGpsInfoAct", "SetHdrTimerAct", "TimePickerAct", "SetE360ManagerAct"]:
    activities.append((P + ".ui.setting." + name, 'android:exported="false"',
                       filt(CLOUD + name, cats=("android.intent.category.DEFAULT",))))

services = [
    (L + ".service.DeviceMessageService", 'android:exported="false" android:process=":device_socket"',
     filt("android.intent.action.SocketService")),
    (L + ".service.DownloadFileService", 'android:exported="false" android:process=":remote_download"',
     filt("android.intent.action.download.service")),
    ("com.solleza.vantrue.push.AppPushService", 'android:exported="false"', ""),
    ("com.solleza.vantrue.push.AppCommonService", 'android:exported="false"', ""),
]
receivers = [
    (P + ".broadcast.AppBackgroundReceiver", 'android:exported="false"', filt(P + ".background.timer")),
    (P + ".broadcast.AppVersionInfoReceiver", 'android:exported="false"', filt(P + ".version")),
    (P + ".broadcast.CrashReporterReceiver", 'android:exported="false"', filt("android.intent.action.ACTION_CRASH_REPORTER")),
    (P + ".broadcast.DeviceMessageReceiver", 'android:exported="false"', filt(P + ".DeviceMessageReceiver")),
]

def comp(tag, cls, attrs, body):
    if not present(cls):
        return ""
    a = f' {attrs}' if attrs else ""
    if body:
        return f'        <{tag} android:name="{cls}"{a}>\n{body}        </{tag}>\n'
    return f'        <{tag} android:name="{cls}"{a} />\n'

app_ok = present(P + ".MyApplication")
out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<manifest xmlns:android="http://schemas.android.com/apk/res/android"',
       '    package="com.solleza.vantrue" android:versionCode="1" android:versionName="1.0">',
       '',
       '    <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="34" />',
       '']
for perm in ["INTERNET", "ACCESS_NETWORK_STATE", "ACCESS_WIFI_STATE", "CHANGE_WIFI_STATE", "CHANGE_NETWORK_STATE",
             "ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION", "READ_MEDIA_IMAGES", "READ_MEDIA_VIDEO",
             "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE", "REQUEST_INSTALL_PACKAGES", "VIBRATE"]:
    out.append(f'    <uses-permission android:name="android.permission.{perm}" />')
out.append('')
out.append('    <application')
if app_ok:
    out.append(f'        android:name="{P}.MyApplication"')
out += ['        android:label="@string/app_name"',
        '        android:theme="@style/AppTheme">']
body = "".join(comp("activity", *a) for a in activities)
body += "".join(comp("service", *s) for s in services)
body += "".join(comp("receiver", *r) for r in receivers)
if present(P + ".config.FolderConfigProvider"):
    body += (f'        <provider android:name="{P}.config.FolderConfigProvider"\n'
             '            android:authorities="com.solleza.vantrue.folderConfig" android:exported="false" />\n')
body += ('        <provider android:name="androidx.core.content.FileProvider"\n'
         '            android:authorities="com.solleza.vantrue.fileProvider" android:exported="false"\n'
         '            android:grantUriPermissions="true">\n'
         '            <meta-data android:name="android.support.FILE_PROVIDER_PATHS" android:resource="@xml/file_paths" />\n'
         '        </provider>\n'
         '        <meta-data android:name="com.google.android.gms.version" android:value="@integer/google_play_services_version" />\n')
out.append(body.rstrip("\n"))
out += ['    </application>', '</manifest>', '']
open(ROOT + "/src/main/AndroidManifest.xml" if "--write" in os.environ.get("MODE", "") else "/dev/stdout", "w").write("\n".join(out))
