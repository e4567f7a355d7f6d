/*
 * Registers a JCA provider named AndroidKeyStore that offers two services: a KeyStore backed by
 * Store and an AES KeyGenerator backed by Generator. Both services share the static KEYS map. A
 * key the Generator makes under a KeyGenParameterSpec's alias is therefore what KeyStore.getKey
 * later returns for that alias. install() must run before the app asks for the provider. Because
 * the map is static, keys survive relaunches within one JVM. The store keeps no certificates, and
 * load and store do nothing.
 */
package com.developer.findpanditji.run;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The device's keystore (the JCA provider "AndroidKeyStore", which Robolectric does not have): it
 * makes the AES keys the app asks for under an alias and keeps them for as long as the device, the
 * JVM, lives, as the real one keeps them outside the app's data. Its keys are plain JCA keys.
 */
public final class DeviceKeyStore extends Provider {

    /**
     * The map is static and concurrent, shared by every Store and Generator, and never cleared
     * between launches.
     */
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    private DeviceKeyStore() {
        super("AndroidKeyStore", "1.0", "the device's keystore");
        // Each KeyStore.getInstance("AndroidKeyStore") gets a new Store, but all of them read the
        // same KEYS.
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
        // Only AES is registered, so asking this provider for any other key generator algorithm
        // fails with NoSuchAlgorithmException.
        putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
    }

    /** Puts the keystore among the device's security providers (once). */
    static void install() {
        // The check by name stops a later launch from adding a second provider.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new DeviceKeyStore());
        }
    }

    /** Holds the keys made under their aliases. */
    static final class Store extends KeyStoreSpi {

        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored, and an unknown alias gives null.
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // No creation time is kept, so any existing alias reports the current time.
            return KEYS.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Only secret keys are taken; any other key type fails this cast with
            // ClassCastException.
            KEYS.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded keys are not taken");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("certificates are not kept");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every entry is a key entry, so this is the same test as engineContainsAlias.
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Keys live only in KEYS, so nothing is written.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        /**
         * The JCA makes a KeyStore unusable until load is called; this lets load(null) succeed
         * without reading anything.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /** Makes an AES key of the spec's size and keeps it under the spec's alias. */
    static final class Generator extends KeyGeneratorSpi {

        private KeyGenParameterSpec spec;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed");
            }
            // The spec is kept for engineGenerateKey, which needs this init to have run first.
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // getInstance without a provider takes the first in preference order that offers
                // AES, which is the JDK's own provider, since addProvider put this one last.
                KeyGenerator aes = KeyGenerator.getInstance("AES");
                // An unset size gives 256 bits; a spec sized 128 gives a 128-bit key.
                aes.init(spec.getKeySize() > 0 ? spec.getKeySize() : 256);
                SecretKey key = aes.generateKey();
                // A new key under an existing alias replaces the old one.
                KEYS.put(spec.getKeystoreAlias(), key);
                return key;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
