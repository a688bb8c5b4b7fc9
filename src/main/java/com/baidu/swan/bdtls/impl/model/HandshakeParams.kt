/*
 * Mutable holder for handshake hello messages and an encoded DH public key.
 */
package com.baidu.swan.bdtls.impl.model

/**
 * All fields default to null; generated equals compares the ByteArray by reference.
 */
data class HandshakeParams(
        var clientHello: Bdtls.ClientHello? = null,
        var serverHello: Bdtls.ServerHello? = null,
        var encodeDHPublicKey: ByteArray? = null
)
