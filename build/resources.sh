#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries, makes R with Debian's aapt,
# writes Robolectric's test_config.properties and the stub server's TLS certificate.
set -euo pipefail
base="$1"
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi

# Classes of the main AARs go to target/classes, those of the test AARs to target/test-aar-classes
# (kept out of target/test-classes, where Surefire would take their *Test* classes for tests).
res_args=()
packages=()
for scope in main test; do
    out="$target/classes"; [ "$scope" = test ] && out="$target/test-aar-classes"
    mkdir -p "$out"
    for aar in "$target/aars/$scope"/*.aar; do
        [ -f "$aar" ] || continue
        dir="$target/aar-unpacked/$(basename "$aar" .aar)"
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
        done
        [ "$scope" = main ] || continue
        if [ -d "$dir/res" ]; then
            # aapt v1 rejects <id name=".."/> in values
            find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
            res_args+=(-S "$dir/res")
        fi
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    done
done

mkdir -p "$target/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    "${res_args[@]}" -I "$framework" -J "$target/generated-sources/r" \
    --extra-packages "$extra" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.powerpixelmusic.mbitapp
EOF

# Self-signed certificate for the stub server's host names, and a trust store holding it.
tls="$target/stub-tls"
if [ ! -f "$tls/truststore.p12" ]; then
    mkdir -p "$tls"
    names=$(awk '{for (i = 2; i <= NF; i++) printf "%sDNS:%s", (n++ ? "," : ""), $i}' "$base/stubs/hosts")
    openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=stub-server \
        -addext "subjectAltName=$names" -keyout "$tls/key.pem" -out "$tls/cert.pem" 2>/dev/null
    keytool -importcert -noprompt -alias stub -file "$tls/cert.pem" -keystore "$tls/truststore.p12" \
        -storetype PKCS12 -storepass changeit >/dev/null
fi
