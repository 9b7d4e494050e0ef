/*
 * Stand-in for the OBS object-storage SDK's type of the same name, which is not taken from a
 * registry. IObsOrS3Service only names it in its signatures, so it has no members.
 */
package com.obs.services.model;

public class TemporarySignatureResponse {
}
