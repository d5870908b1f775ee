/*
 * Copies the source's values into a new Credential, hands it to update, then returns it.
 */
package o

suspend fun collectCredential(source: CredentialSource, update: suspend (Credential) -> Unit): Credential {
    val credentialMap = source.getValues()
    val credential = Credential(LinkedHashMap(credentialMap), false)
    update(credential)
    return credential
}
