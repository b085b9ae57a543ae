#!/bin/bash
# Builds the library and runs examples/Example.java against its jar, with the AES-256 stand-in
# (target/libaes256.so). Start the geocoding stand-in first: java stubs/geocoding/GeocodingServer.java 18080
set -e
cd "$(dirname "$0")/.."
mvn -q -DskipTests package org.apache.maven.plugins:maven-dependency-plugin:3.8.1:build-classpath \
	-Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
java -Dfile.encoding=UTF-8 -Djava.library.path=target -cp "target/pelnedor-common-1.0.0.jar:$(cat target/classpath.txt)" examples/Example.java
