# Stand-in for the outside web APIs: makes the stand-in server's key, the trust store and the hosts file.
# Usage: bash stubs/standin/web/make-keys.sh [output folder, default target/standin of the project]
set -e
root=$(cd "$(dirname "$0")/../../.." && pwd)
out=${1:-$root/target/standin}
hosts="translation.googleapis.com restcountries.eu free.currconv.com od-api.oxforddictionaries.com"
mkdir -p "$out"
rm -f "$out/server.p12" "$out/truststore.p12" "$out/server.cer"
san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in web APIs" \
    -ext "SAN=${san%,}" -storetype PKCS12 -keystore "$out/server.p12" -storepass changeit -keypass changeit
keytool -exportcert -alias standin -keystore "$out/server.p12" -storepass changeit -rfc -file "$out/server.cer"
keytool -importcert -noprompt -alias standin -file "$out/server.cer" -storetype PKCS12 \
    -keystore "$out/truststore.p12" -storepass changeit
# The hosts file replaces name lookup for the whole JVM, so localhost is listed too. STANDIN_ADDRESS
# (another loopback address) lets two runs on one machine keep their servers apart.
echo "${STANDIN_ADDRESS:-127.0.0.1} localhost $hosts" > "$out/hosts"
