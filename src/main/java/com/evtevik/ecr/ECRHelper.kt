package com.evtevik.ecr

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import com.pos.connection.bridge.ECRConnection
import com.pos.connection.bridge.ECRListener
import com.pos.connection.bridge.ECRRequestCallback
import com.pos.connection.bridge.ECRService

/**
 * Link to the cash register through the ECR service app (com.pos.ecr.service) over its
 * ECRService AIDL: binds the service, opens the connection (VSP or Bluetooth), receives the
 * register's frames and sends the replies. Callbacks come on binder threads. The context comes
 * from ECRUtil.context and the link state is kept in ECRUtil.connected.
 */
object ECRHelper {

    private const val TAG = "ECRHelper"
    private const val ECR_SERVICE_PACKAGE = "com.pos.ecr.service"
    private const val ECR_SERVICE_ACTION = "com.pos.connection.bridge.ECRService"

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. The calls below do nothing
     * while it is null.
     */
    private var ecrService: ECRService? = null

    /** Called when the service is bound, and again when a send is accepted. */
    var onBindSuccess: (() -> Unit)? = null

    /** Called when the service cannot be bound or drops, and when a send fails. */
    var onBindFailure: (() -> Unit)? = null

    var onECRConnected: (() -> Unit)? = null

    var onECRDisconnected: ((Int, String) -> Unit)? = null

    var onECRReceive: ((ByteArray) -> Unit)? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // asInterface gives null only for a null binder, and that case is reported as a bind
            // failure.
            ecrService = ECRService.Stub.asInterface(service)
            if (ecrService == null) {
                Log.e(TAG, "ECR service gave no binder")
                onBindFailure?.invoke()
                return
            }
            Log.d(TAG, "ECR service bound")
            onBindSuccess?.invoke()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Losing the service also loses the register link, so connected is cleared too. With
            // BIND_AUTO_CREATE the binding stays, and onServiceConnected runs again if the service
            // restarts.
            ecrService = null
            ECRUtil.connected = false
            Log.d(TAG, "ECR service unbound")
            onBindFailure?.invoke()
        }
    }

    private val ecrListener = object : ECRListener.Stub() {
        override fun onReceive(bytes: ByteArray?) {
            // Null frames are dropped, so onECRReceive only ever gets a byte array.
            bytes.anyExecute { onECRReceive?.invoke(this) }
        }
    }

    private val ecrConnection = object : ECRConnection.Stub() {
        override fun onConnected() {
            ECRUtil.connected = true
            onECRConnected?.invoke()
        }

        override fun onDisconnected(code: Int, message: String?) {
            ECRUtil.connected = false
            // A null message becomes "", so the callback never sees null.
            onECRDisconnected?.invoke(code, message ?: "")
        }
    }

    fun bindECRService() {
        val context: Context? = ECRUtil.context
        if (context == null) {
            Log.e(TAG, "No context for binding the ECR service")
            onBindFailure?.invoke()
            return
        }
        // setPackage makes the intent explicit, which bindService needs on current Android
        // versions.
        val intent = Intent(ECR_SERVICE_ACTION).setPackage(ECR_SERVICE_PACKAGE)
        // bindService returns false when no matching service is installed, and throws
        // SecurityException when binding is not permitted; both end in onBindFailure.
        val bound = try {
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        } catch (e: SecurityException) {
            Log.e(TAG, "Bind ECR service refused: ${e.message}")
            false
        }
        // On success nothing is called here; onBindSuccess follows from onServiceConnected.
        if (!bound) {
            onBindFailure?.invoke()
        }
    }

    /**
     * Registers the frame listener with the bound service; does nothing before the service is
     * bound.
     */
    fun registerECRListener() {
        // Call after onBindSuccess, since the service reference is set only then.
        ecrService.anyExecute {
            try {
                register(ecrListener)
            } catch (e: RemoteException) {
                Log.e(TAG, "Register ECR listener failed: ${e.message}")
            }
        }
    }

    /**
     * Opens the link with the given options (mode VSP or Bluetooth, type Master, ...).
     */
    fun connect(options: Bundle) {
        // The result comes later through ecrConnection: onConnected sets ECRUtil.connected, and
        // onDisconnected clears it.
        ecrService.anyExecute {
            try {
                connect(options, ecrConnection)
            } catch (e: RemoteException) {
                Log.e(TAG, "ECR connect failed: ${e.message}")
            }
        }
    }

    fun send(bytes: ByteArray) {
        ecrService.anyExecute {
            try {
                // A new callback for each send. Results go to the bind callbacks, so an
                // onBindFailure listener sees both unbinding and failed sends.
                send(bytes, object : ECRRequestCallback.Stub() {
                    override fun onSuccess() {
                        onBindSuccess?.invoke()
                    }

                    override fun onFailure(code: Int, message: String?) {
                        Log.e(TAG, "ECR send failed: $code $message")
                        onBindFailure?.invoke()
                    }
                })
            } catch (e: RemoteException) {
                // A RemoteException here calls neither callback; it is only logged.
                Log.e(TAG, "ECR send failed: ${e.message}")
            }
        }
    }
}
