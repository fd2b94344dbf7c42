R = src/main/java/com/pritavo/books16301/R.java
APK = build/books16301.apk

all: $(APK) build/classes

build/ids.txt: $(R)
	mkdir -p build
	awk '/class [a-z]+ /{t=$$5} /= 0x/{sub(";","");print "com.pritavo.books16301:" t "/" $$4 " = " $$6}' $(R) | sort >$@

$(APK): build/ids.txt src/main/AndroidManifest.xml $(shell find src/main/res)
	aapt2 compile --dir src/main/res -o build/res.zip
	aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
	    --stable-ids build/ids.txt -o $@ build/res.zip

build/classes: $(R)
	javac -d $@ $(R)

test: all
	aapt2 dump resources $(APK) | awk '/resource 0x/{print "com.pritavo.books16301:" $$3 " = " $$2}' | sort | diff - build/ids.txt

.PHONY: all test
