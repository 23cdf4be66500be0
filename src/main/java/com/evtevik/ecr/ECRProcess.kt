/*
 * Checks and builds hashed ECR messages made of a hash followed by a JSON body. The parsers
 * capture only the text between the first '{' and the next '}', then put the braces back before
 * hashing or parsing. parseMessage and generateResponseMsg share one format: '@', an uppercase MD5
 * of the JSON, then the JSON. parseECRRequest instead checks a SHA-256 built from the caller's
 * key, package name and serial number plus the request's timestamp and nonce. Both generators
 * return "error" if serializing throws.
 */
package com.evtevik.ecr

import com.google.gson.Gson
import com.evtevik.ecr.data.ResultOf
import com.evtevik.ecr.data.mapper.RequestTransMapper
import com.evtevik.ecr.data.mapper.ResponseTransMapper
import com.evtevik.ecr.data.model.RequestTrans
import com.evtevik.ecr.data.model.Transactions
import com.evtevik.ecr.data.model.TransactionsResp
import java.security.NoSuchAlgorithmException

object ECRProcess {

    @Throws(NoSuchAlgorithmException::class)
    fun parseMessage(msg: String): ResultOf<Transactions> {
        var hash = ""
        var message = ""
        // Group 1 takes 1 to 32 characters after '@', so "@ABC{\"a\":1}" gives hash "ABC" and
        // message "\"a\":1"; with several matches the loop keeps only the last.
        val re = Regex("\\@(.{1,32})\\{([^}]*)")
        re.findAll(msg).forEach { matchResult ->
            hash = matchResult.groupValues[1]
            message = matchResult.groupValues[2]
        }
        // md5() returns uppercase hex, so the sender's hash must be uppercase to match; when
        // nothing matched, "{}" is hashed against an empty hash.
        if ("{$message}".md5() == hash) {
            return ResultOf.Success(Gson().fromJson("{$message}", Transactions::class.java))
        }
        return ResultOf.Failure("Hash Not Match")
    }

    fun generateResponseMsg(resp: TransactionsResp): String {
        val gson = Gson()
        var result = "error"
        try {
            val trans = gson.toJson(resp)!!
            // Writes the same "@<MD5><JSON>" layout that parseMessage reads back.
            result = "@${trans.md5()}$trans"
        } catch (e: Exception) {
        }
        return result
    }

    fun parseECRRequest(ecrKey: String, pkgName: String, serialNo: String, msg: String): ResultOf<Transactions> {
        var sysHash = ""
        var data = ""
        // There is no '@' here; up to 64 characters before the brace fit a SHA-256 hex string.
        val re = Regex("(.{1,64})\\{([^}]*)")
        re.findAll(msg).forEach { matchResult ->
            sysHash = matchResult.groupValues[1]
            data = matchResult.groupValues[2]
        }


        val gson = Gson()
        val request = gson.fromJson("{$data}", RequestTrans::class.java)
        // The parts are joined in this fixed order, and sha256() gives lowercase hex, so the
        // sender must use the same order and case.
        val hash = (ecrKey + request.timestamp + pkgName + request.nonce + serialNo).sha256()

        println("Request Hash : $sysHash")
        println("System Hash : $hash")

        return if (hash == sysHash) {
            val mapper = RequestTransMapper()
            ResultOf.Success(mapper.map(request!!))
        } else {
            ResultOf.Failure("Hash Not Match")
        }
    }

    fun generateECRResponse(resp: TransactionsResp): String {
        val gson = Gson()
        var result = "error"
        try {
            val mapper = ResponseTransMapper()
            result = gson.toJson(mapper.map(resp))
        } catch (e: Exception) {
        }
        return result
    }
}
