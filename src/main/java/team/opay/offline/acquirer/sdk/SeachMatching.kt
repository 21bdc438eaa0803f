package team.opay.offline.acquirer.sdk

import java.io.Serializable

/**
 * A banner entry of the poll response; the SDK shows none.
 */
class SeachMatching : Serializable
