package com.calvatix.shared.models

import kotlinx.serialization.Serializable

/**
 * Serialized by constant name, so renaming an entry breaks stored or exchanged data.
 */
@Serializable
enum class MessageStatus {
    SENDING,   // Mesajul se trimite
    SENT,      // Mesajul a fost trimis
    DELIVERED, // Mesajul a ajuns la destinatar
    READ,      // Mesajul a fost citit
    FAILED     // Eroare la trimitere
}
