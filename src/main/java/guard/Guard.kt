package guard

/** A permit count the capture screen holds (`Guard(1)`, released as the screen goes): a Semaphore. */
typealias Guard = java.util.concurrent.Semaphore
