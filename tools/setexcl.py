#!/usr/bin/env python3
"""Dev helper: rewrite the exclusion list between BEGIN/END EXCLUDED in pom.xml from a file (one path per line,
relative to src/main/java).  The library copies (LIBCOPIES, under the library's name or another) and the second copies of classes that stand in two
folders (SECONDCOPIES: the other copy is the one built, README.md names each) always stay excluded, in their own sections.
Usage: python3 tools/setexcl.py target/excluded.txt     (or --print to print the current list)"""
import re, sys
LIBCOPIES = """app/AppBarOffsetListener.java
app/DefaultAlphaView.java
app/DialogPanelLayout.java
app/EventStoreCallback.java
app/ItemSelectionListener.java
app/ListHandler.java
app/RemoteServiceProxy.java
app/RemovePendingSourceListener.java
app/SchemaEventListener.java
com/conviva/platforms/android/ProcessLaunchProvider.java
com/google/android/datatransport/runtime/backends/TransportBackendDiscovery.java
com/google/android/gms/common/api/internal/RegistrationMethods.java
com/google/android/gms/common/moduleinstall/ModuleInstallRequest.java
com/google/android/gms/internal/stats/zza.java
com/google/android/gms/measurement/api/R.java
com/microsoft/identity/common/internal/providers/oauth2/BrokerAuthorizationActivity.java
com/microsoft/identity/common/internal/util/EncodingUtil.java
com/microsoft/identity/common/internal/util/ParcelableUtil.java
kotlin/io/FileSystemException.java
o/AlphaAnimatorUpdateListener.java
o/CancelClickListener.java
o/ConfigurationObserver.java
o/ContinuationCallback.java
o/EventDispatcher.java
o/FractionUpdateListener.java
o/FunctionalFilter.java
o/GetRetainInstanceUsageViolation.java
o/HiddenViewGroup.java
o/InsetsPaddingListener.java
o/ObjectWriter.java
o/OfflineHeartbeatFactory.java
o/RequestListener.java
o/ResumeOnFailure.java
o/ScaleUpdateListener.java
o/TaskMessageCallback.java
o/TimeViewReset.java
o/onKeyDown.java
o/setAdTagUrl.java""".split()
SECONDCOPIES = """app/BackgroundFrameLayout.java
app/DialogClickListener.java
app/GradientBackgroundDrawable.java
app/PendingUiTaskObserver.java
app/ProgressPackshotView.java
com/bt/tve/otg/NotificationHandlerActivity.java
com/bt/tve/otg/widgets/BTEditText.java
com/bt/tve/otg/widgets/CallToActionButton.java
com/bt/tve/otg/widgets/HeaderBar.java
com/bt/tve/otg/widgets/IconButton.java
com/bt/tve/otg/widgets/OfflineErrorView.java
o/ChannelItemClickListener.java
o/DefaultReaderFactory.java
o/Marker.java
o/StringListType.java
o/TelemetryConfigurationAdapter.java
o/ValueConsumer.java
search/FunctionObserver.kt
ui/ErrorView.java""".split()
s = open('pom.xml').read()
m = re.search(r'( *)<!-- BEGIN EXCLUDED -->\n(.*?)( *)<!-- END EXCLUDED -->', s, re.S)
if sys.argv[1] == '--print':
    print('\n'.join(x.replace('$$', '$') for x in re.findall(r'<exclude name="([^"]+)"/>', m.group(2)))); sys.exit()
ind = m.group(1)
files = sorted({l.strip() for l in open(sys.argv[1]) if l.strip()} - set(LIBCOPIES) - set(SECONDCOPIES))
body = ind + '<!-- copies of classes that a served library holds, under the same name or another: the library\'s class is built -->\n'
body += ''.join(f'{ind}<exclude name="{f}"/>\n' for f in LIBCOPIES)
body += ind + '<!-- second copies of classes that stand in two folders: the other copy is built (README.md: Second copies) -->\n'
body += ''.join(f'{ind}<exclude name="{f}"/>\n' for f in SECONDCOPIES)
body += ind + '<!-- files that do not compile yet (README.md: Files still out of the build) -->\n'
body += ''.join(f'{ind}<exclude name="{f}"/>\n'.replace('$', '$$') for f in files)  # Ant reads $$ as $
s = s[:m.start()] + ind + '<!-- BEGIN EXCLUDED -->\n' + body + m.group(3) + '<!-- END EXCLUDED -->' + s[m.end():]
open('pom.xml', 'w').write(s)
print(len(files) + len(LIBCOPIES) + len(SECONDCOPIES), 'excluded')
