#!/usr/bin/env bash
# Makes the server stand-in's TLS key (server.p12) and the trust store (trust.p12) that the test and
# run JVMs are given, in the folder named by $1. Both are made anew on each machine, never committed.
set -e
dir=$1
mkdir -p "$dir"
[ -f "$dir/trust.p12" ] && exit 0
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
  -ext SAN=dns:localhost,dns:api.ride-vendor.example,dns:helios.ride-vendor.example,dns:maps.googleapis.com \
  -storetype PKCS12 -keystore "$dir/server.p12" -storepass standin -keypass standin
keytool -exportcert -alias standin -keystore "$dir/server.p12" -storepass standin -file "$dir/standin.cer"
keytool -importcert -noprompt -alias standin -file "$dir/standin.cer" -storetype PKCS12 \
  -keystore "$dir/trust.p12" -storepass standin
