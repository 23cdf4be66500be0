/*
 * RSA helpers and callbacks that bridge a key download to DownloadCom. Public keys are read from a
 * Base64 string or a PEM-style file, and data is encrypted in chunks that fit the key size.
 * Received data is decrypted with a public key loaded from a path. The Cb methods forward buffers
 * to DownloadCom.requestToMasterPos and reduce its result to 0 or -1.
 */
package com.dorvovan.downloadkey.downloadflow;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class Provider {
    private DownloadCom downloadCom = DownloadCom.getInstance();

    /**
     * Splits array into consecutive pieces of len elements, the last one shorter if needed: 10
     * elements with len 4 give pieces of 4, 4 and 2. Returns null for a null array or non-positive
     * len, and an empty outer array for empty input.
     */
    public static Object[][] mSplitObjArray(Object[] array, int len) {
        if (array == null || len <= 0)
            return null;
        int remainder = array.length % len;
        int quotient = array.length / len;
        int last = (remainder == 0 ? 0 : 1);
        Object[][] a = new Object[quotient + last][];
        int i = 0;
        for (i = 0; i < quotient; i++) {
            a[i] = new Object[len];
            System.arraycopy(array, i * len, a[i], 0, len);
        }
        if (remainder != 0) {
            a[i] = new Object[remainder];
            System.arraycopy(array, i * len, a[i], 0, remainder);
        }
        return a;
    }

    /**
     * Splits bytes the same way by boxing them into Byte[], splitting with mSplitObjArray and
     * unboxing each piece. An empty input gives null.
     */
    private static byte[][] mSplitByteArray(byte[] array, int len) {
        if (array == null || array.length == 0 || len <= 0)
            return null;

        // box element by element, System.arraycopy cannot copy between byte[] and Byte[]
        Byte[] objByteArr = new Byte[array.length];
        for (int k = 0; k < array.length; k++) {
            objByteArr[k] = array[k];
        }

        Object[][] objects = mSplitObjArray(objByteArr, len);
        if (objects == null || objects.length == 0)
            return null;

        byte[][] bt = new byte[objects.length][];
        for (int inx = 0; inx < bt.length; inx++) {
            bt[inx] = new byte[objects[inx].length];
            for (int k = 0; k < bt[inx].length; k++) {
                bt[inx][k] = (Byte) objects[inx][k];
            }
        }
        return bt;
    }

    /**
     * Expects Base64 of an X.509 SubjectPublicKeyInfo encoding. An unknown algorithm or bad key
     * spec is printed and yields null.
     */
    public static RSAPublicKey mLoadRsaPubKeyFromString(String inKey) {
        RSAPublicKey pkey = null;
        KeyFactory fact;
        X509EncodedKeySpec keyspec;

        try {
            byte[] buffer = Base64.decode(inKey, Base64.DEFAULT);

            fact = KeyFactory.getInstance("RSA");
            keyspec = new X509EncodedKeySpec(buffer);

            pkey = (RSAPublicKey) fact.generatePublic(keyspec);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }

        return pkey;
    }

    /**
     * Drops empty lines and lines starting with '-', such as PEM BEGIN and END markers, and joins
     * the rest with carriage returns. A missing path, a non-file or a read error gives null.
     */
    private static String LoadKeyFromFile(String fileName) {
        if (fileName == null || fileName.length() == 0)
            return null;

        File file = new File(fileName);
        if (!file.exists() || !file.isFile())
            return null;

        BufferedReader br;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            String readLine;
            StringBuilder sb = new StringBuilder();
            // skip the PEM "-----BEGIN/END" lines
            while ((readLine = br.readLine()) != null) {
                if (readLine.length() == 0 || readLine.charAt(0) == '-') {
                    continue;
                } else {
                    sb.append(readLine);
                    sb.append('\r');
                }
            }
            br.close();
            return sb.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static RSAPublicKey mLoadRsaPubKeyFromFile(String pubKeyPath) {
        String inKey = LoadKeyFromFile(pubKeyPath);
        if (inKey == null)
            return null;
        else
            return mLoadRsaPubKeyFromString(inKey);
    }

    /**
     * Each chunk holds at most modulusLen - 11 bytes, the room PKCS#1 v1.5 padding leaves, and
     * encrypts to one modulus-sized block. With a 2048-bit key, 500 input bytes split into 245,
     * 245 and 10 and produce 3 × 256 = 768 bytes. Null or empty input, or a null key, returns
     * null.
     */
    public static byte[] encryptBypublickey(byte[] input, RSAPublicKey pubKey) {
        byte[] cipher = null;
        if (input != null && input.length != 0 && pubKey != null) {

            int modulusLen = pubKey.getModulus().bitLength() / 8;

            try {
                Cipher cip = Cipher.getInstance("RSA");
                cip.init(Cipher.ENCRYPT_MODE, pubKey);

                // 分段加密，第一维度是块数
                byte[][] sepByte = mSplitByteArray(input, modulusLen - 11);
                cipher = new byte[sepByte.length * modulusLen];
                // 每个单元进行rsa公钥加密
                for (int tmp = 0; tmp < sepByte.length; tmp++) {
                    byte[] block = cip.doFinal(sepByte[tmp]);
                    // Each block lands at offset tmp * modulusLen, so the output is a
                    // concatenation of equal-sized blocks.
                    System.arraycopy(block, 0, cipher, tmp * modulusLen, block.length);
                }

            } catch (NoSuchAlgorithmException noum) {
                noum.printStackTrace();
            } catch (NoSuchPaddingException nop) {
                nop.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            }

        }
        return cipher;
    }

    //用公钥解密
    public byte[] decryptByPublicKey(byte[] data,PublicKey publicKey){
        // This is a single doFinal call, so data must be one RSA block; any exception is printed
        // and null is returned.
        try{
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE,publicKey);
            return cipher.doFinal(data);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    // returns 0 on success, -1 otherwise
    public int CbDLKeySendData(byte[] aucSendBuf, int aulSendLen, int timeout){
        int nRet = 0;
        nRet = downloadCom.requestToMasterPos(aucSendBuf, aulSendLen, timeout);
        if(nRet != 0){
            return -1;
        }

        return nRet;
    }

    // returns the decrypted data, or null on failure
    public byte[] CbCalRsaDecrypt(String asCertPath, byte[] aucRecvBuf, int aulRecvLen){
        byte[] aucSendBuf = null;
        // The key file is read and parsed again on every call.
        RSAPublicKey rsaPublicKey = mLoadRsaPubKeyFromFile(asCertPath);
        aucSendBuf = decryptByPublicKey(aucRecvBuf, rsaPublicKey);

        return aucSendBuf;
    }

    // returns 0 on success, -1 otherwise
    public int CbDLKeyEndProcess(byte[] aucRecvBuf, int aulRecvLen, byte[] aucDLKeyResult, int aulDLKeyResultLen){
        int nRet = 0;
        // Uses the four-argument requestToMasterPos, passing the received data together with the
        // download result buffer.
        nRet = downloadCom.requestToMasterPos(aucRecvBuf, aulRecvLen, aucDLKeyResult, aulDLKeyResultLen);
        if(nRet != 0){
            return -1;
        }

        return nRet;
    }
}
