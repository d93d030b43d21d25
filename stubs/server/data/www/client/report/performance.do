<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>业绩统计</title></head>
<body><a href="javascript:NativeAction.nativeGo('1')">返回</a><h3>业绩统计</h3><p>员工业绩统计。</p></body></html>
