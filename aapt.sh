#!/usr/bin/env bash
# Run by Maven before compiling: puts each AAR's classes on the class path, rewrites its aapt2-only
# resource forms for Debian's aapt, links all resources into R and the APK that Robolectric reads.
set -e
t=$PWD/target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
for f in $t/aar/*.aar; do
    [ -d ${f%.aar} ] || (mkdir ${f%.aar} && cd ${f%.aar} && jar xf $f && cd $t/classes && jar xf ${f%.aar}/classes.jar)
done
find $t/aar -path '*/res/values*/*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
find $t/aar -path '*/res/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/*/AndroidManifest.xml | tr '\n' :)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $(printf -- '-S %s ' $t/aar/*/res) \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
    --extra-packages ${packages}org.dsq.library:com.just.agentweb
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.androidjks.jsj.app
END
